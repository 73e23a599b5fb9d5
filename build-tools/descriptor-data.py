#!/usr/bin/env python3
"""Puts the serialized descriptor of a schema into the descriptorData of a GeneratedMessage-style file.

usage: build-tools/descriptor-data.py src/main/descriptors/AccountProto.proto src/main/java/.../AccountProto.java
The schema (written to match the generated code) is compiled by protoc 3.25.5 (from the local Maven repository or
PATH, with src/main/descriptors and src/main/proto as import paths); its FileDescriptorProto is written into the
file's `String[] descriptorData = {...}` the way protoc writes it (ISO-8859-1 chars, escaped, 40 bytes a line).
"""
import glob, os, re, shutil, subprocess, sys, tempfile


def protoc():
    found = glob.glob(os.path.expanduser('~/.m2/repository/com/google/protobuf/protoc/3.25.5/protoc-3.25.5-*.exe'))
    return found[0] if found else shutil.which('protoc')


def escape(data):
    out = []
    for b in data:
        c = chr(b)
        if c in '"\'\\':
            out.append('\\' + c)
        elif c == '\n':
            out.append('\\n')
        elif c == '\r':
            out.append('\\r')
        elif c == '\t':
            out.append('\\t')
        elif 0x20 <= b < 0x7f:
            out.append(c)
        else:
            out.append('\\%03o' % b)
    return ''.join(out)


def main(proto, java):
    root = os.path.dirname(os.path.abspath(__file__)) + '/..'
    with tempfile.TemporaryDirectory() as tmp:
        exe = protoc()
        os.chmod(exe, 0o755)
        includes = [d for d in (os.path.dirname(os.path.abspath(proto)), root + '/src/main/proto') if os.path.isdir(d)]
        subprocess.check_call([exe] + ['-I' + d for d in includes] + [
                               '--descriptor_set_out=' + tmp + '/set.pb', os.path.abspath(proto)])
        raw = open(tmp + '/set.pb', 'rb').read()
    # FileDescriptorSet { repeated FileDescriptorProto file = 1; } holding one file: tag, length, bytes
    assert raw[0] == 0x0a
    n, shift, i = 0, 0, 1
    while True:
        n |= (raw[i] & 0x7f) << shift
        i += 1
        if raw[i - 1] < 0x80:
            break
        shift += 7
    data = raw[i:i + n]
    lines = ['"' + escape(data[k:k + 40]) + '"' for k in range(0, len(data), 40)]
    text = open(java, encoding='utf-8').read()
    m = re.search(r'(String\[\]\s*descriptorData\s*=\s*\{)(.*?)(\}\s*;)', text, re.S)
    indent = re.search(r'\n([ \t]*)[^\n]*String\[\]\s*descriptorData', text).group(1)
    step = '\t' if indent.endswith('\t') else '    '
    body = ('\n' + indent + step) + (' +\n' + indent + step).join(lines) + '\n' + indent
    text = text[:m.start(2)] + body + text[m.end(2):]
    open(java, 'w', encoding='utf-8').write(text)


main(*sys.argv[1:])
